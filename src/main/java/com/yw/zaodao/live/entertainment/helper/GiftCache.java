/*
 * Process-wide singleton counting gifts per room and gift type. Every method is synchronized;
 * getGift returns the stored inner map itself, or null for a room with no gifts.
 */
package com.yw.zaodao.live.entertainment.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * 各直播间收到的礼物：roomId -> (礼物类型 -> 数量)
 */
public class GiftCache {

    private static final GiftCache instance = new GiftCache();

    private final Map<String, Map<Integer, Integer>> gifts = new HashMap<>();

    public static GiftCache getInstance() {
        return instance;
    }

    public synchronized Map<Integer, Integer> getGift(String roomId) {
        return gifts.get(roomId);
    }

    public synchronized void saveGift(String roomId, int type) {
        Map<Integer, Integer> room = gifts.get(roomId);
        if (room == null) {
            room = new HashMap<>();
            gifts.put(roomId, room);
        }
        Integer count = room.get(type);
        // Example: two saves of type 3 leave the room's map as {3=2}.
        room.put(type, count == null ? 1 : count + 1);
    }
}
