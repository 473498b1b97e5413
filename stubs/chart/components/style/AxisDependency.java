// Stands in for the chart library's axis dependency (MPAndroidChart's, not served here), which the
// app's copy of the library's pieces (src/main/java/chart) names under this package: the side of the
// y axis that a value is read against.
package chart.components.style;

public class AxisDependency {
    public enum Side {
        LEFT, RIGHT
    }
}
