// Stand-in for the app's own API servers: the answers for the home screen (StudyActivity and its tabs).
package com.evredor.standin;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ApiStandInServer s) {
    }
}
