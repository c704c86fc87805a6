/*
 * Stand-in backend: purchases with coins, compilations, VIP, recharge orders and redeem cards.
 */
package backend;

class ShopApi {

    static void register(StandInServer s) {
    }
}
