/*
 * Stand-in backend: book details, the play log and the bookcase.
 */
package backend;

class BookApi {

    static void register(StandInServer s) {
    }
}
