/*
 * Stand-in backend: comments and stars, feedback and invitations.
 */
package backend;

class SocialApi {

    static void register(StandInServer s) {
    }
}
