// Stands in for QiYu's EventService (com.qiyukf.unicorn.api.event). The stand-in chat keeps no session on a
// server, so closing one has nothing to end; the caller finishes the chat screen itself.
package com.qiyukf.unicorn.api.event;

public class EventService {

    public static void closeSession(String sessionId, String message) {
    }
}
