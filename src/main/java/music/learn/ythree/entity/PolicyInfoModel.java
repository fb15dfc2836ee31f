/*
 * Response envelope holding a numeric code, a message and a nested PolicyInfoObjModel, read and
 * written through plain getters and setters with no checks.
 */
package music.learn.ythree.entity;

public final class PolicyInfoModel {

    private int code;

    /**
     * msg and obj start as an empty string and a fresh object, so their getters return non-null
     * values until a setter stores null.
     */
    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String value) {
        this.msg = value;
    }

    public final void setObj(PolicyInfoObjModel value) {
        this.obj = value;
    }

    @Override
    public String toString() {
        // The nested part comes from obj's own toString, which prints only its pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
