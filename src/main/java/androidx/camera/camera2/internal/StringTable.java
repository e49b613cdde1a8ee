/*
 * Keeps parallel key and value arrays with a count. put replaces the value of a matching key,
 * comparing with or without case by the flag, or else appends and doubles both arrays when they
 * are full. Kind 4 starts with two slots, double values and case-sensitive matching; any other
 * kind starts with fifty Entry slots and ignores case. The no-argument form is filled in by copy.
 */
package androidx.camera.camera2.internal;

import com.google.android.gms.common.Feature;

public final class StringTable {
    public boolean caseSensitive;
    public Object keys;
    public int size;
    public Object values;

    public StringTable(int kind) {
        if (kind != 4) {
            // Kind 4 keeps a double[] in values, so put, which casts values to Entry[], works only
            // on the fifty-slot form.
            this.keys = new String[50];
            this.values = new entries.Entry[50];
            this.size = 0;
            this.caseSensitive = false;
            return;
        }
        this.keys = new String[2];
        this.values = new double[2];
        this.size = 0;
        this.caseSensitive = true;
    }

    public StringTable() {
    }

    public final StringTable copy() {
        com.google.android.gms.internal.mlkit_vision_common.z_2.a("execute parameter required", (api.RemoteCall) this.keys != null);
        Feature[] featureArr = (Feature[]) this.values;
        boolean autoResolve = this.caseSensitive;
        int i = this.size;
        StringTable copyOptions = new StringTable();
        // The copy keeps this table in values and the features in keys, so accept2 on the copy
        // reaches this table's remote call.
        copyOptions.values = this;
        copyOptions.keys = featureArr;
        // The flag is kept only when a features array is present; a null array forces false.
        copyOptions.caseSensitive = featureArr != null && autoResolve;
        copyOptions.size = i;
        return copyOptions;
    }

    public final void accept2(com.google.android.gms.common.internal.d_2 client, tasks.CompletionSource source) {
        ((api.RemoteCall) ((StringTable) this.values).keys).accept(client, source);
    }

    public final void put(String str, entries.Entry value) {
        int i = 0;
        int i2 = 0;
        int count;
        while (true) {
            count = this.size;
            if (i2 >= count) {
                break;
            }
            // With caseSensitive false, "Key" and "key" share one slot and the later put
            // overwrites the earlier value.
            if ((this.caseSensitive && ((String[]) this.keys)[i2].equals(str)) || (!this.caseSensitive && ((String[]) this.keys)[i2].equalsIgnoreCase(str))) {
                ((entries.Entry[]) this.values)[i2] = value;
                return;
            }
            i2++;
        }
        // grow both arrays when full
        if (count == ((String[]) this.keys).length) {
            // For example, at 50 entries both arrays grow to 100 and the first 50 slots are copied
            // before the new pair goes into slot 50.
            String[] hold = new String[count * 2];
            entries.Entry[] vals = new entries.Entry[count * 2];
            for (; i < this.size; i++) {
                hold[i] = ((String[]) this.keys)[i];
                vals[i] = ((entries.Entry[]) this.values)[i];
            }
            this.keys = hold;
            this.values = vals;
        }
        ((String[]) this.keys)[this.size] = str;
        ((entries.Entry[]) this.values)[this.size] = value;
        this.size++;
    }
}
