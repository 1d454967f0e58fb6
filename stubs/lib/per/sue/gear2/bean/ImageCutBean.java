// Stand-in for per.sue.gear2.bean.ImageCutBean (gear2 library): crop size for GearImageSelector.
package per.sue.gear2.bean;

public class ImageCutBean {

    public int sizeX;
    public int sizeY;

    public ImageCutBean(int sizeX, int sizeY) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }
}
