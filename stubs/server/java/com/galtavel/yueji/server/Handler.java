// Part of the stand-in for the app's backend (see StubServer): one /api path.
package com.galtavel.yueji.server;

/** Answers one path. Returns the reply's {@code data} (JsonElement, String, Number, List, null, ...) or throws Refuse. */
public interface Handler {
    Object handle(Req req);
}
