/*
 * Stand-in backend: accounts: registration, login, codes, passwords, binding, profile.
 */
package backend;

class AccountApi {

    static void register(StandInServer s) {
    }
}
