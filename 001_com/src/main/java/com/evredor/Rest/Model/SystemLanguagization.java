/*
 * Gives types one getter, getSysLanged, returning a value of type S.
 */
package com.evredor.Rest.Model;

public interface SystemLanguagization<S> {
    S getSysLanged();
}
