package com.evredor.bean;

/**
 * Has no fields; any payload mapped onto it keeps nothing.
 */
public class AlbumContentInfo {
}
