package net.melvono.yq.bean;

/**
 * One tile of a menu: a count badge, its name, an optional subtitle, its icon and background, and the status
 * type it opens.
 */
public class CreateMenuBean {
    private int msgCount;
    private String name;
    private String subTitle;
    private int iconRes;
    private int bgRes;
    private String type;

    public CreateMenuBean(int msgCount, String name, int iconRes, int bgRes, String type) {
        this(msgCount, name, null, iconRes, bgRes, type);
    }

    public CreateMenuBean(int msgCount, String name, String subTitle, int iconRes, int bgRes, String type) {
        this.msgCount = msgCount;
        this.name = name;
        this.subTitle = subTitle;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
        this.type = type;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getType() {
        return type;
    }
}
