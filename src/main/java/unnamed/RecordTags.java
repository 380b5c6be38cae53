/*
 * RecordTags: TODO-DESC
 */
package unnamed;

public interface RecordTags {
}
