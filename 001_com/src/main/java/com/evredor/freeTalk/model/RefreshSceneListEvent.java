package com.evredor.freeTalk.model;

/**
 * 开口说/练习场景list刷新消息
 *
 */
public class RefreshSceneListEvent {
}
