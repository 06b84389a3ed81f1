/*
 * Holds the employee profile as Gson parses it from the JSON keys given in the SerializedName
 * annotations, including permission flags, push settings, a token id and SIP contacts. Two static
 * helpers instead read profile values back from SharedPreferences under the keys
 * profile_can_close_request and profile_username, without using any Profile instance.
 */
package ru.dorvaro.appforemp.data.remote.model.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class Profile {

    @SerializedName("emp_id")
    private String empId;
    @SerializedName("account_name")
    private String accountName;
    private String username;
    private String phone;
    /**
     * The primitive booleans default to false when their keys are missing from the JSON.
     */
    @SerializedName("can_close_request")
    private boolean canCloseRequest;
    @SerializedName("can_access_material_price")
    private boolean canAccessMaterialPrice;
    @SerializedName("can_access_contacts")
    private boolean canAccessContacts;
    @SerializedName("can_access_meters")
    private boolean canAccessMeters;
    @SerializedName("start_app")
    private String startApp;
    /**
     * A boxed Integer, so it stays null rather than 0 when the key is absent.
     */
    @SerializedName("can_comment_to_ext_system")
    private Integer canCommentToExtSystem;
    @SerializedName("push_config")
    private String pushConfig;
    @SerializedName("fcm_token")
    private String fcmToken;
    @SerializedName("not_read_push_count")
    private Integer notReadPushCount;

    @SerializedName("token_id")
    private Integer tokenId;

    /**
     * Has no SerializedName, so Gson reads it from the "sip" key; it is package-private, unlike
     * the other fields.
     */
    List<ContactSip> sip;

    public Integer getCanCommentToExtSystem() {
        return canCommentToExtSystem;
    }

    public void setCanCommentToExtSystem(Integer canCommentToExtSystem) {
        this.canCommentToExtSystem = canCommentToExtSystem;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getStartApp() {
        return startApp;
    }

    public void setStartApp(String startApp) {
        this.startApp = startApp;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isCanCloseRequest() {
        return canCloseRequest;
    }

    public void setCanCloseRequest(boolean canCloseRequest) {
        this.canCloseRequest = canCloseRequest;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(String pushConfig) {
        this.pushConfig = pushConfig;
    }

    public Integer getNotReadPushCount() {
        // A missing count is reported as 0, so this getter does not return null.
        return notReadPushCount == null ? 0 : notReadPushCount;
    }

    public void setNotReadPushCount(Integer notReadPushCount) {
        this.notReadPushCount = notReadPushCount;
    }

    /**
     * Reads the stored preference, not the instance's canCloseRequest field. An empty stored value
     * gives false; otherwise Boolean.parseBoolean is true only for "true" in any letter case, so
     * values such as "yes" or "1" give false.
     */
    public static boolean canCloseRequest(Context context) {
        if (SharedPreferencesHelper.getString(context, "profile_can_close_request").isEmpty())
            return false;
        return Boolean.parseBoolean(SharedPreferencesHelper.getString(context, "profile_can_close_request"));
    }

    /**
     * Returns what SharedPreferencesHelper holds under profile_username, not this object's
     * username field.
     */
    public static String getUserName(Context context) {
        return SharedPreferencesHelper.getString(context, "profile_username");
    }

    public boolean isCanAccessMaterialPrice() {
        return canAccessMaterialPrice;
    }

    public boolean isCanAccessMeters() {
        return canAccessMeters;
    }

    public Integer getTokenId() {
        return tokenId;
    }

    public void setTokenId(Integer tokenId) {
        this.tokenId = tokenId;
    }

    public List<ContactSip> getSip() {
        return sip;
    }

    public void setSip(List<ContactSip> sip) {
        this.sip = sip;
    }
}
