/*
 * Immutable pair of int resource ids, a flag drawable and a country name string, set only through
 * the constructor.
 */
package nl.dalranor.app.mall.bean;

/**
 * One entry of the country wheel: the flag drawable and the country name string resource.
 */
public class ContryDateBean {
    private int img;
    private int name;

    public ContryDateBean(int img, int name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public int getName() {
        return name;
    }
}
