/*
 * Data holder for a device registration exchange carrying the device type, push token, result
 * flags, a message and a token. The no-argument constructor presets devType to "Android", while
 * the six-argument constructor takes every value as given. toString flattens all fields into one
 * line of text.
 */
package ru.dorvaro.appforemp.data.remote.model;

public class Registration {

    public Registration(){
        devType="Android";
    }

    @Override
    public String toString() {
        // The ok and credentials parts appear only when non-null, but msg, token, devType and
        // pushToken are always appended and print "null" when unset; for example ok=true with
        // everything else unset except devType gives "ok: true msg: null token:null
        // devType:Android pushToken: null".
        String response=new String();
        if(getOk()!=null)response+="ok: "+getOk().toString()+" ";
        if(getCredentials()!=null)response+="credentials: "+getCredentials().toString()+" ";
        response+="msg: "+getMsg()+" token:"+getToken()+" "+"devType:"+getDevType()+" "+"pushToken: "+getPushToken();
        return response;
    }

    /**
     * Unlike the no-argument constructor, this one does not default devType, so passing null
     * leaves it null.
     */
    public Registration(String devType, String pushToken, Boolean ok, Boolean credentials, String msg, String token) {
        this.devType = devType;
        this.pushToken = pushToken;
        this.ok = ok;
        this.credentials = credentials;
        this.msg = msg;
        this.token = token;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public Boolean getCredentials() {
        return credentials;
    }

    public void setCredentials(Boolean credentials) {
        this.credentials = credentials;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String devType;
    private String pushToken;
    /**
     * Boolean wrappers rather than primitives, so an unset flag stays null and is left out of
     * toString instead of reading false.
     */
    private Boolean ok;
    private Boolean credentials;
    private String msg;
    private String token;
}
