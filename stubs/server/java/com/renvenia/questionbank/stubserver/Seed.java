/*
 * A small working replacement of the app's server, for running and testing the app here:
 * loads the starting state from the class-path resource /seed.json (stubs/server/resources),
 * with @HOST@ replaced by the server's own http://127.0.0.1:<port>, so that every URL it hands
 * out points back at itself.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class Seed {

    private Seed() {
    }

    static State load(String host) {
        try (InputStream in = Seed.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path (stubs/server/resources)");
            String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8).replace("@HOST@", host);
            State s = new Gson().fromJson(text, State.class);
            s.host = host;
            for (State.Paper p : s.papers) {
                for (State.Question q : p.questions) q.paper = p;
                for (State.Section sec : p.sections) {
                    for (State.Question q : sec.questions) {
                        q.paper = p;
                        q.section = sec.name;
                    }
                }
            }
            for (State.Book b : s.books) for (State.Sku k : b.skus) k.book = b;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
