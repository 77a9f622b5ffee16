// Stand-in for CityPicker (com.lljjcoder), which no registry serves: what the picker shows and
// where it starts.
package com.lljjcoder.citywheel;

public final class CityConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public final String province;
    public final String city;
    public final String district;
    public final boolean showGAT;
    public final int visibleItems;
    public final WheelType wheelType;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final boolean districtCyclic;

    private CityConfig(Builder b) {
        province = b.province;
        city = b.city;
        district = b.district;
        showGAT = b.showGAT;
        visibleItems = b.visibleItems;
        wheelType = b.wheelType;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
    }

    public static final class Builder {
        private String province = "";
        private String city = "";
        private String district = "";
        private boolean showGAT;
        private int visibleItems = 5;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
