// Stand-in for per.sue.gear2.widget.nav.TableHostBean (gear2 library): one tab of GearTabHostIndicator.
package per.sue.gear2.widget.nav;

public class TableHostBean {

    private String title;
    private int iconResId;

    public TableHostBean(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
