// Stand-in for RongCloud IMKit's ProviderManager: the ordered list of row providers.
package io.rong.imkit.conversationlist.provider;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<T> providers = new ArrayList<>();

    public void addProvider(T provider) {
        providers.add(provider);
    }

    /** Puts the provider in the place of the one of the given class, or at the end if none is there. */
    public void replaceProvider(Class<?> oldProviderClass, T provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<T> getProviders() {
        return providers;
    }
}
