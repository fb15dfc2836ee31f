/*
 * Response shape with public code, msg and obj fields; the constants give names to the code values
 * 200, 0 and 1.
 */
package music.learn.ythree.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
