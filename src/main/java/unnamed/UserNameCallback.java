/*
 * Callback that carries a prompt and receives the user name through setName. getName returns null
 * until that name is set.
 */
package unnamed;

import javax.security.auth.callback.Callback;

public class UserNameCallback implements Callback {

    private String name;

    private final String prompt;

    public UserNameCallback(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
