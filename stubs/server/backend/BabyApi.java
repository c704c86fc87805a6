/*
 * Stand-in backend: babies and the baby-mode lists.
 */
package backend;

class BabyApi {

    static void register(StandInServer s) {
    }
}
