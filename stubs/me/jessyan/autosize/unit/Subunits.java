// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the units that
// can be used beside dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
