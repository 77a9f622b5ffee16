// Stand-in for CityPicker (com.lljjcoder), which no registry serves: a district of its data file.
package com.lljjcoder.bean;

import java.util.List;

public class DistrictBean {
    private String name;


    public String getName() {
        return name;
    }
}
