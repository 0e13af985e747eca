// Stand-in for the zbar Android library's SymbolSet (net.sourceforge.zbar): the codes found in
// the last scanned image.
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols = new ArrayList<Symbol>();

    void add(Symbol symbol) {
        symbols.add(symbol);
    }

    public int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
