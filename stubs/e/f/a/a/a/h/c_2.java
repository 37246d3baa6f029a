package e.f.a.a.a.h;

import e.f.a.a.a.d.h_2;

import java.util.ArrayList;
import java.util.Collection;

/* Stand-in for the ad-measurement SDK's client registry: the SDK's one registry, whose clients are those c() holds. */
public class c_2 {
    private static final c_2 instance = new c_2();

    private final Collection<h_2> clients = new ArrayList<>();

    public static c_2 e() {
        return instance;
    }

    public Collection<h_2> c() {
        return clients;
    }
}
