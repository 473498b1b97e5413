package app.core.widget;

/** The data-binding variable ids of the page layout's binding (what the data-binding compiler generates as BR). */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
