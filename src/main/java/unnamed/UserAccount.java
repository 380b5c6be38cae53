/*
 * Pairs an engine ID and a user name with a UsmUser and keeps the raw authentication and privacy
 * key bytes alongside it. The constructors either take a ready UsmUser and copy its keys out, or
 * take raw bytes and build the UsmUser from them. Ordering compares the engine ID, then the user
 * name, then the UsmUser.
 */
package unnamed;

import java.io.Serializable;

public class UserAccount implements Serializable, Comparable {
    private static final long serialVersionUID = -3021438367015187166L;
    private UserName engineId;
    private UserName userName;
    private UsmUser usmUser;
    private byte[] authKey;
    private byte[] privKey;

    /**
     * Every object field gets a non-null placeholder, while both key arrays stay null.
     */
    public UserAccount() {
        engineId = new UserName();
        userName = new UserName();
        usmUser = new UsmUser(new UserName(), null, null, null,
                null);
    }
    /**
     * Leaves engineId null. Keys are copied out only for a localized user, and the privacy key
     * only when the authentication protocol and key are also present.
     */
    public UserAccount(UserName userName, UsmUser usmUser) {
        this.userName = userName;
        this.usmUser = usmUser;
        if (usmUser.isLocalized()) {
            if (usmUser.getAuthProtocol() != null && usmUser.getAuthKey() != null) {
                authKey = usmUser.getAuthKey().getValue();
                if(usmUser.getPrivProtocol() != null && usmUser.getPrivKey() != null){
                    privKey = usmUser.getPrivKey().getValue();
                }
            }
        }
    }
    public UserAccount(UserName engineId, UserName userName, UsmUser usmUser) {
        this(userName, usmUser);
        this.engineId = engineId;
    }
    /**
     * The arrays are stored as given, not copied, and each is also wrapped in a UserName for the
     * UsmUser. A null engineId array leaves engineId null.
     */
    public UserAccount(byte[] engineId, UserName userName,
            AuthInfo authProtocol, byte[] aK, AuthInfo privProtocol,
            byte[] privKey) {
        this.engineId = engineId == null ? null : new UserName(engineId);
        this.userName = userName;
        this.authKey = aK;
        this.privKey = privKey;
        usmUser = new UsmUser(this.userName, authProtocol,
                getAuthKey() == null ? null : new UserName(getAuthKey()),
                privProtocol, getPrivKey() == null ? null
                        : new UserName(getPrivKey()), this.engineId);
    }

    public void setUsmUser(UsmUser usmUser) {
        this.usmUser = usmUser;
    }

    public void setUserName(UserName userName) {
        this.userName = userName;
    }

    /**
     * Throws ClassCastException for an argument that is not a UserAccount. A null engineId sorts
     * before any non-null one, two nulls tie, and ties fall through to userName and then usmUser.
     */
    @Override
    public int compareTo(Object obj) {
        int n;
        UserAccount object = (UserAccount) obj;
        if (engineId != null && object.engineId != null) {
            n = engineId.compareTo(object.engineId);
        } else if (engineId != null && object.engineId == null) {
            n = 1;
        } else if (engineId == null && object.engineId != null) {
            n = -1;
        } else {
            n = 0;
        }
        return n == 0 ? (((n = userName.compareTo(object.userName)) == 0) ? usmUser
                .compareTo(object.usmUser)
                : n)
                : n;
    }

    public UserName getEngineId() {
        return engineId;
    }

    /**
     * Changes only this cached array; usmUser keeps the key it was built with.
     */
    public void setAuthKey(byte[] authKey) {
        this.authKey = authKey;
    }

    public UserName getUserName() {
        return userName;
    }

    /**
     * Like setAuthKey, this leaves usmUser untouched.
     */
    public void setPrivKey(byte[] privKey) {
        this.privKey = privKey;
    }

    public UsmUser getUsmUser() {
        return usmUser;
    }

    @Override
    public String toString() {
        // The engine ID and both keys are left out of the text.
        return "UsmUserEntry[userName=" + userName + ",usmUser=" + usmUser
                + "]";
    }

    public byte[] getAuthKey() {
        return authKey;
    }

    public byte[] getPrivKey() {
        return privKey;
    }
}
