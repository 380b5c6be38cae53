/*
 * Orders user entries by user name and then by key name. A UserKey can be compared, hashed and
 * tested for equality against another UserKey, or directly against a UserAccount, which is first
 * wrapped in a temporary UserKey.
 */
package unnamed;

public class UserKey implements Comparable {
	public UserKey(UserAccount ua) {
		setUserName(ua.getEngineId());
		userKey = ua.getUserName();
	}

	private void setUserName(UserName un) {
		// A null name becomes an empty UserName, so userName is never null after either
		// constructor.
		userName = (un == null) ? new UserName() : un;
	}

	UserName userName;
	public UserKey(UserName un, UserName uk) {
		setUserName(un);
		userKey = uk;
	}

	UserName userKey;

	public int compareTo(Object o) {
		int result = 0;
		if (o instanceof UserAccount) {
			UserAccount ua = (UserAccount) o;
			UserKey uk = new UserKey(ua);
			result = compareTo(uk);
		}
		else {
			UserKey uk = (UserKey) o;
			if (userName != null && uk.userName != null)
				result = userName.compareTo(uk.userName);
			else if (userName != null && uk.userName == null)
				result = 1;
			else if (userName == null && uk.userName != null)
				result = -1;
			if (result == 0)
				result = userKey.compareTo(uk.userKey);
		}
		return result;
	}

	public boolean equals(Object o) {
		return (o instanceof UserAccount || o instanceof UserKey) && (compareTo(o) == 0);
	}

	public int hashCode() {
		return userName.hashCode() ^ (userKey.hashCode() + 2);
	}

}
