/*
 * Mutable holder for policy data: pageUrl, a numeric id, privUid, privContent, the channel id,
 * name and type, and createDate. Every field except id is a String, and all of them are read and
 * written through plain getters and setters that do no checks.
 */
package music.learn.ythree.entity;

public final class PolicyInfoObjModel {
    private String pageUrl = "";
    /**
     * id stays 0 until set, while each String field starts empty rather than null.
     */
    private int id;
    private String privUid = "";
    private String privContent = "";

    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String createDate = "";

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setPageUrl(String value) {
        this.pageUrl = value;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPrivUid(String value) {
        this.privUid = value;
    }

    public final void setPrivContent(String value) {
        this.privContent = value;
    }

    public final void setChannelId(String value) {
        this.channelId = value;
    }

    public final void setChannelName(String value) {
        this.channelName = value;
    }

    public final void setChannelType(String value) {
        this.channelType = value;
    }

    public final void setCreateDate(String value) {
        this.createDate = value;
    }

    @Override
    public String toString() {
        // Only pageUrl is reported, so the other seven fields never appear in logged output; an
        // object whose pageUrl is x prints PolicyInfoObjModel(pageUrl='x').
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
