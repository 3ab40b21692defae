/*
 * Loader whose load() always returns null; the TCService reference it stores is never read here.
 */
package plug.speed.logic;

import obtaza.task.Loader;

class NullStringSupplier implements Loader {
    final TCService service;

    NullStringSupplier(TCService tcService) {
        service = tcService;
    }

    public String nullValue() {
        return null;
    }

    @Override
    public Object load() {
        return nullValue();
    }
}
