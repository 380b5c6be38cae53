/*
 * The print settings of a PrintPresenter: the document archive that the favourites dialog was
 * opened with.
 */
package unnamed;

class FileManager {
    final ResourceArchive archive;

    FileManager(ResourceArchive archive) {
        this.archive = archive;
    }
}
