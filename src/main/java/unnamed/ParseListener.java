/*
 * Callback interface for a parser that reports document metadata (title, author, date, subject,
 * keywords), section and record boundaries, lists of elements, and the start and end of parsing.
 */
package unnamed;

import java.util.List;

public interface ParseListener {
    void onTitle(String content);

    void onAuthor(String content);

    void onDate(String content);

    void onSubject(String content);

    void onKeyword(String content);

    void onSectionEnd();

    void end();

    void onSectionStart();

    void onRecordEnd();

    void onList(List elements);

    void start();
}
