/*
 * Records a selected chart value: its data coordinates, pixel position, data set, axis side and
 * touch point. isSameSelection compares two highlights by data set, x, stack index and data index,
 * and toString gives a short text summary.
 */
package chart.highlight;

import chart.components.style.AxisDependency;

import app.common.text.builder.TextBuilder;

/**
 * Object holding information needed for identifying a highlighted value.
 */
public class Highlight {
    public float x = Float.NaN;
    public float y = Float.NaN;
    public float xPx; 
    public float yPx; 
    /**
     * -1 means no index is assigned; the constructor leaves both dataIndex and stackIndex at -1.
     */
    public int dataIndex = -1; 
    public int dataSetIndex; 
    public int stackIndex = -1; 
    public AxisDependency.Side axis;
    public float touchX;
    public float touchY;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, AxisDependency.Side axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public boolean isSameSelection(Highlight other) {

        if (other == null) {
            return false;
        }

        // y, pixel positions, axis and touch point are not compared, so highlights at the same x
        // in the same data set match even with different y values; because x is compared with ==,
        // a NaN x never matches.
        return this.dataSetIndex == other.dataSetIndex
                && this.x == other.x
                && this.stackIndex == other.stackIndex
                && this.dataIndex == other.dataIndex;
    }

    @Override
    public String toString() {
        // x and y are appended with nothing between them, followed by the data set index and the
        // stack index.
        return TextBuilder.create("Highlight, x: ").append(x).append("")
                .append(y)
                .append(", dataSetIndex: ")
                .append(dataSetIndex)
                .append(", stackIndex (only stacked barentry): ")
                .append(stackIndex)
                .toString();
    }

}
