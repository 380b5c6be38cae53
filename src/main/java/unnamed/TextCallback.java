/*
 * Callback that carries a prompt and an optional default value and receives the user's answer
 * through setText. getText returns null until that answer is set.
 */
package unnamed;

import javax.security.auth.callback.Callback;

public class TextCallback implements Callback {

    private String text;

    private String prompt;
    private String defaultValue;

    public TextCallback(String prompt) {
        this.prompt = prompt;
    }
    public TextCallback(String prompt, String defaultValue) {
        this.prompt = prompt;
        this.defaultValue = defaultValue;
    }

    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getPrompt() {
        return prompt;
    }
    public String getDefaultValue() {
        return defaultValue;
    }

}
