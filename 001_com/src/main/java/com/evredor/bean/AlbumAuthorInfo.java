package com.evredor.bean;

/**
 * Declares no fields, so instances carry no data beyond their type.
 */
public class AlbumAuthorInfo {
}
