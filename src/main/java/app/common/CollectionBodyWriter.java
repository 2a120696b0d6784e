/*
 * Writes a collection parameter by handing each element, in order, to one element ParameterWriter
 * together with the same builder. Iterables are walked with their iterator. Arrays are read
 * through java.lang.reflect.Array, which covers primitive arrays by boxing each element. A null
 * value writes nothing.
 */
package app.common;

import java.lang.reflect.Array;
import java.util.Iterator;

import eventloop.ParameterWriter;

public final class CollectionBodyWriter extends ParameterWriter {

    // 0 writes each element of an Iterable, any other value each element of an array
    public final int mode;
    public final ParameterWriter elementAdapter;

    public CollectionBodyWriter(ParameterWriter elementAdapter, int mode) {
        super();
        this.mode = mode;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(BodyWriter builder, Object obj) {
        int i = this.mode;
        ParameterWriter adapter = this.elementAdapter;
        switch (i){
            case 0:{
                Iterable iterable = (Iterable) obj;
                if(iterable != null){
                    Iterator it = iterable.iterator();
                    while(it.hasNext()){
                        adapter.write(builder, it.next());
                    }
                    return;
                }
            }break;
            default:{
                if(obj != null){
                    // Array.getLength throws IllegalArgumentException when obj is not an array, so
                    // a nonzero mode needs an array argument.
                    int length = Array.getLength(obj);
                    for(int index = 0; index < length; index = index +1){
                        adapter.write(builder, Array.get(obj, index));
                    }
                    return;
                }
            }break;
        }return;
    }
}
