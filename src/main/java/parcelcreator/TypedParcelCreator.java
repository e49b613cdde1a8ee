/*
 * Builds objects of thirty different Parcelable classes from a Parcel, and the integer passed to
 * the constructor decides which class each call produces. Numbers 0 to 4 hand the parcel straight
 * to a class constructor; number 1 reads nothing. Numbers 5 to 28, and any other number, walk a
 * run of tagged fields with the b0_2 helpers, keep each value in a local, and pass the locals to
 * the class constructor once the run ends. newArray uses the same numbering to allocate typed
 * arrays, so both switches must agree on which number means which class. The final type number is
 * the only state, so an instance gives the same mapping on every call.
 */
package parcelcreator;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.UrlLinkFrame;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzo;
import com.google.android.gms.internal.mlkit_vision_common.b0_2;

import java.util.ArrayList;

/**
 * One creator serves many classes by branching on type. Adding or renumbering a class means
 * changing the matching case in both createFromParcel and newArray; otherwise a number would build
 * objects of one class but arrays of another.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Read on every call and never changed after construction. Values 0 to 28 select a named case
     * in each switch; any other value, negative ones included, falls to the default branch and
     * yields zzo.
     */
    public final int type;

    /**
     * The number is stored without a range check. For example, new TypedParcelCreator(8) builds
     * Scope objects and Scope arrays, while new TypedParcelCreator(99) builds zzo objects and zzo
     * arrays.
     */
    public TypedParcelCreator(int defaultValue) {
        this.type = defaultValue;
    }

    // Each safe-parcel case reads the object header to find its end, then dispatches every
    // field header on its id (low 16 bits) and skips unknown ids. Locals are named after
    // the field id they are read from.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every case returns directly, so no case falls into the next. The declared result is a
        // plain Object because the class implements the raw Creator interface.
        switch(this.type) {
            case 0: {
                // The UrlLinkFrame constructor reads its own fields, so how far the parcel
                // position moves is decided there, not here.
                return new UrlLinkFrame(parcel);
            }
            case 1: {
                // No bytes are read for this type, so the parcel position is left where it was.
                // Any data written for this object stays unconsumed at the caller's position.
                return new SpliceNullCommand();
            }
            case 2: {
                // Reading is delegated to the VorbisComment constructor, so the parcel position
                // moves only as far as that constructor reads.
                return new VorbisComment(parcel);
            }
            case 3: {
                // The NavBackStackEntryState constructor reads from the parcel itself, so the
                // position after this call depends only on that constructor.
                return new NavBackStackEntryState(parcel);
            }
            case 4: {
                // ParcelImpl takes the parcel directly, so this creator does no field parsing for
                // it.
                return new ParcelImpl(parcel);
            }
            case 5: {
                // The value returned here is the bound the field loop runs up to. Every tagged
                // case below starts the same way, so the pattern explained in this case also holds
                // for the later cases.
                int end = b0_2.E(parcel);
                // These starting values are what the constructor receives for any field id that
                // never appears in the parcel. A parcel holding only field 1 still builds an
                // object, with intField2 equal to 0 and bundle equal to null.
                int intField1 = 0;
                Bundle bundle = null;
                int intField2 = 0;
                // Each pass reads one header and then the field it introduces. If the same id
                // appears twice, the later value overwrites the earlier one.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the char cast keeps only the low 16 bits of the header. For
                    // example, a header of 0x00180003 becomes 3 and selects the bundle branch.
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            intField2 = b0_2.u(parcel, header);
                            break;
                        }
                        case 3: {
                            // Field id 3 is the Bundle, although it is passed last to the
                            // constructor below.
                            bundle = b0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                // Every tagged case calls this with the same end bound after its loop and before
                // building the object. Keep that order when adding a case.
                b0_2.l(parcel, end);
                // The arguments follow field ids 1, 2 and 3, not the order in which the locals are
                // declared.
                return new GoogleSignInOptionsExtensionParcelable(intField1, intField2, bundle);
            }
            case 6: {
                // This case handles all twelve field ids from 1 to 12. Every other id goes to the
                // default branch.
                int end = b0_2.E(parcel);
                Uri uri = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField7 = null;
                String stringField9 = null;
                String stringField11 = null;
                String stringField12 = null;
                // The raw ArrayList is filled from field 10, and each element is built by
                // Scope.CREATOR rather than by this instance.
                ArrayList scopes = null;
                // If field 1 is absent the constructor gets 0, and if field 8 is absent it gets
                // 0L.
                int intField1 = 0;
                long longField8 = 0L;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            stringField3 = b0_2.h(parcel, header);
                            break;
                        }
                        case 4: {
                            stringField4 = b0_2.h(parcel, header);
                            break;
                        }
                        case 5: {
                            stringField5 = b0_2.h(parcel, header);
                            break;
                        }
                        case 6: {
                            // The nested Uri is built by Uri.CREATOR, and the result is cast
                            // because the helper's return value is used here only as a Uri.
                            uri = (Uri)b0_2.g(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 7: {
                            stringField7 = b0_2.h(parcel, header);
                            break;
                        }
                        case 8: {
                            // Field 8 is the only 64-bit value in this case, so it is read with a
                            // different helper from the int field 1.
                            longField8 = b0_2.v(parcel, header);
                            break;
                        }
                        case 9: {
                            stringField9 = b0_2.h(parcel, header);
                            break;
                        }
                        case 10: {
                            scopes = b0_2.j(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 11: {
                            stringField11 = b0_2.h(parcel, header);
                            break;
                        }
                        case 12: {
                            stringField12 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in field-id order, 1 through 12, with the Uri from id 6 in
                // sixth place.
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
            }
            case 7: {
                // Fields 4 to 6 are booleans that stay false when absent. Fields 2 and 9 are lists
                // that stay null when absent.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                ArrayList scopes = null;
                Account account = null;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                String stringField7 = null;
                String stringField8 = null;
                ArrayList extensions = null;
                String stringField10 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            scopes = b0_2.j(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 3: {
                            // The Account for field 3 is built by Account.CREATOR, and the result
                            // is cast for the constructor.
                            account = (Account)b0_2.g(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 4: {
                            boolField4 = b0_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            boolField5 = b0_2.r(parcel, header);
                            break;
                        }
                        case 6: {
                            boolField6 = b0_2.r(parcel, header);
                            break;
                        }
                        case 7: {
                            stringField7 = b0_2.h(parcel, header);
                            break;
                        }
                        case 8: {
                            stringField8 = b0_2.h(parcel, header);
                            break;
                        }
                        case 9: {
                            // Each element of field 9 is built by
                            // GoogleSignInOptionsExtensionParcelable.CREATOR, the class that case
                            // 5 of this creator also produces.
                            extensions = b0_2.j(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        }
                        case 10: {
                            stringField10 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments follow field ids 1 to 10 in order, so the position of each value
                // must match its id.
                return new GoogleSignInOptions(intField1, scopes, account, boolField4, boolField5, boolField6, stringField7, stringField8, extensions, stringField10);
            }
            case 8: {
                // The smallest tagged case: an int under id 1 and a String under id 2, and any
                // other id is skipped.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                String stringField2 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The constructor receives 0 and null for any of the two ids missing from the
                // parcel.
                return new Scope(intField1, stringField2);
            }
            case 9: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                // The locals are declared in a different order from the ids. The id-to-variable
                // mapping below, not the declaration order, decides what each one holds.
                ConnectionResult connectionResult = null;
                String stringField2 = null;
                PendingIntent pendingIntent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            // Field 3 holds a PendingIntent that is built by
                            // PendingIntent.CREATOR.
                            pendingIntent = (PendingIntent)b0_2.g(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            // Field 4 nests a ConnectionResult built by that class's CREATOR. Case
                            // 27 of this creator builds the same class.
                            connectionResult = (ConnectionResult)b0_2.g(parcel, header, ConnectionResult.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The constructor takes the ids in order 1, 2, 3, 4: int, String, PendingIntent,
                // then ConnectionResult.
                return new Status(intField1, stringField2, pendingIntent, connectionResult);
            }
            case 10: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                // Field 2 is a ParcelFileDescriptor built by its CREATOR. It stays null if absent,
                // and the two ints then stay 0.
                ParcelFileDescriptor descriptor = null;
                int intField3 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            descriptor = (ParcelFileDescriptor)b0_2.g(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        }
                        case 3: {
                            intField3 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int 1, the descriptor from id 2, then int 3.
                return new BitmapTeleporter(intField1, descriptor, intField3);
            }
            case 11: {
                int end = b0_2.E(parcel);
                // The version-like int sits under the high field id 1000 rather than the next free
                // id. It stays 0 if that id is absent.
                int intField1000 = 0;
                String[] strings = null;
                CursorWindow[] windows = null;
                Bundle bundle = null;
                int intField3 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            // The size of field 1 and the position right after its header are both
                            // taken before anything is read. A size of 0 leaves strings null
                            // without consuming any data.
                            int size = b0_2.x(parcel, header);
                            int start = parcel.dataPosition();
                            if(size != 0) {
                                strings = parcel.createStringArray();
                                // Jumping to start plus size, instead of relying on where
                                // createStringArray stopped, keeps the loop aligned on the next
                                // header. For example, start 200 and size 48 leave the position at
                                // 248.
                                parcel.setDataPosition(start + size);
                            }
                            else {
                                strings = null;
                            }
                            break;
                        }
                        case 2: {
                            // Field 2 becomes a CursorWindow array built by CursorWindow.CREATOR.
                            // The result is cast to that array type.
                            windows = (CursorWindow[])b0_2.i(parcel, header, CursorWindow.CREATOR);
                            break;
                        }
                        case 3: {
                            intField3 = b0_2.u(parcel, header);
                            break;
                        }
                        case 4: {
                            bundle = b0_2.d(parcel, header);
                            break;
                        }
                        // Field id 1000 is matched through the same char switch. 1000 fits in 16
                        // bits, so the cast keeps it unchanged.
                        case 1000: {
                            intField1000 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The constructor gets id 1000 first, then ids 1, 2, 3 and 4.
                DataHolder dataHolder = new DataHolder(intField1000, strings, windows, intField3, bundle);
                // zad is called on the new DataHolder before it is returned, so callers only ever
                // receive an object after this call.
                dataHolder.zad();
                return dataHolder;
            }
            case 12: {
                // Field 2 is a nested Uri. Fields 1, 3 and 4 are ints that stay 0 when absent.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                Uri uri = null;
                int intField3 = 0;
                int intField4 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            uri = (Uri)b0_2.g(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 3: {
                            intField3 = b0_2.u(parcel, header);
                            break;
                        }
                        case 4: {
                            intField4 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int 1, Uri 2, int 3, int 4.
                return new WebImage(intField1, uri, intField3, intField4);
            }
            case 13: {
                // The locals are declared out of id order. The constructor below still takes them
                // as ids 1, 2, 3, 4.
                int end = b0_2.E(parcel);
                String stringField3 = null;
                boolean boolField2 = false;
                ArrayList features = null;
                String stringField4 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            // Each element of field 1 is a Feature built by Feature.CREATOR. Case
                            // 28 of this creator builds the same class.
                            features = b0_2.j(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case 2: {
                            boolField2 = b0_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            stringField3 = b0_2.h(parcel, header);
                            break;
                        }
                        case 4: {
                            stringField4 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // Arguments: the Feature list from id 1, the boolean from id 2, then the Strings
                // from ids 3 and 4.
                return new ApiFeatureRequest(features, boolField2, stringField3, stringField4);
            }
            case 14: {
                // The boolean comes from field 1 and the int from field 2. If either is missing
                // the constructor gets false or 0.
                int end = b0_2.E(parcel);
                boolean boolField1 = false;
                int intField2 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            boolField1 = b0_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            intField2 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The constructor takes the boolean first, matching id 1.
                return new ModuleAvailabilityResponse(boolField1, intField2);
            }
            case 15: {
                // The only field read is id 1. Every other id in the object goes to the default
                // branch.
                int end = b0_2.E(parcel);
                PendingIntent pendingIntent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            pendingIntent = (PendingIntent)b0_2.g(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The PendingIntent from field 1 is the only constructor argument, and it is null
                // if id 1 never appears.
                ModuleInstallIntentResponse response = new ModuleInstallIntentResponse(pendingIntent);
                return response;
            }
            case 16: {
                // Here the int is field 1 and the boolean is field 2, the reverse of case 14.
                int end = b0_2.E(parcel);
                boolean boolField2 = false;
                int intField1 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            boolField2 = b0_2.r(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // Arguments in id order: the int from id 1, then the boolean from id 2.
                return new ModuleInstallResponse(intField1, boolField2);
            }
            case 17: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                int intField2 = 0;
                // Fields 3 and 4 are held in boxed Long locals that start as null. If either field
                // is absent the constructor gets null, not 0.
                Long longField3 = null;
                Long longField4 = null;
                int intField5 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            intField2 = b0_2.u(parcel, header);
                            break;
                        }
                        case 3: {
                            // This helper's result is stored in a Long, unlike the primitive long
                            // used for 64-bit fields in other cases.
                            longField3 = b0_2.w(parcel, header);
                            break;
                        }
                        case 4: {
                            longField4 = b0_2.w(parcel, header);
                            break;
                        }
                        case 5: {
                            intField5 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments follow ids 1 to 5, with the two possibly null Longs in third and
                // fourth place.
                return new ModuleInstallStatusUpdate(intField1, intField2, longField3, longField4, intField5);
            }
            case 18: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                // Field 2 nests a StringToIntConverter. Case 19 of this creator builds the same
                // class.
                StringToIntConverter converter = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            converter = (StringToIntConverter)b0_2.g(parcel, header, StringToIntConverter.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // zaa receives the int from id 1 and the converter from id 2, or null if that id
                // is absent.
                return new zaa(intField1, converter);
            }
            case 19: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                // Field 2 is a list whose elements are built by zac.CREATOR. Case 20 of this
                // creator builds zac from ids 1, 2 and 3.
                ArrayList entries = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            entries = b0_2.j(parcel, header, zac.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The converter is built from the int in id 1 and the list in id 2. The list is
                // null if id 2 never appears.
                return new StringToIntConverter(intField1, entries);
            }
            case 20: {
                // Two ints and a String under ids 1, 2 and 3. Anything else in the object is
                // skipped.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            intField3 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int, String, int.
                return new zac(intField1, stringField2, intField3);
            }
            case 21: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                String stringField2 = null;
                // Field 3 holds a FastJsonResponse.Field built by that class's CREATOR, and it
                // stays null if absent.
                FastJsonResponse.Field field = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            field = (FastJsonResponse.Field)b0_2.g(parcel, header, FastJsonResponse.Field.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // zam receives ids 1, 2 and 3 in order. Case 23 below builds lists of zam.
                return new zam(intField1, stringField2, field);
            }
            case 22: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                // zan is built from a list of zal, each zal holds a list of zam, and case 24 below
                // takes a zan. Changing the layout of one of these cases affects the objects
                // nested above it.
                ArrayList entries = null;
                String stringField3 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            // Each list element is built by zal.CREATOR, whose class this creator
                            // builds in case 23.
                            entries = b0_2.j(parcel, header, zal.CREATOR);
                            break;
                        }
                        case 3: {
                            stringField3 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int 1, the zal list from id 2, then the String
                // from id 3.
                return new zan(intField1, entries, stringField3);
            }
            case 23: {
                int end = b0_2.E(parcel);
                int intField1 = 0;
                String stringField2 = null;
                // Field 3 is a list whose elements come from zam.CREATOR, the class built in case
                // 21.
                ArrayList entries = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            entries = b0_2.j(parcel, header, zam.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int, String, then the zam list.
                return new zal(intField1, stringField2, entries);
            }
            case 24: {
                int end = b0_2.E(parcel);
                // Field 2 is kept as raw bytes in a separate Parcel rather than decoded into
                // values here.
                Parcel parcelData = null;
                zan mappings = null;
                int intField1 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            // The size and start position of field 2 are taken right after its
                            // header. A size of 0 leaves parcelData null and reads nothing.
                            int size = b0_2.x(parcel, header);
                            int start = parcel.dataPosition();
                            if(size != 0) {
                                parcelData = Parcel.obtain();
                                // This copies the size bytes that begin at start into a freshly
                                // obtained Parcel. For example, start 64 and size 120 copy bytes
                                // 64 through 183.
                                parcelData.appendFrom(parcel, start, size);
                                // Setting the position explicitly puts the source parcel just past
                                // the copied bytes, ready for the next header.
                                parcel.setDataPosition(start + size);
                            }
                            else {
                                parcelData = null;
                            }
                            break;
                        }
                        case 3: {
                            // Field 3 is the zan mapping built by zan.CREATOR, as in case 22.
                            mappings = (zan)b0_2.g(parcel, header, zan.CREATOR);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The new Parcel is handed to SafeParcelResponse. Nothing in this method recycles
                // it.
                return new SafeParcelResponse(intField1, parcelData, mappings);
            }
            case 25: {
                int end = b0_2.E(parcel);
                // The locals are declared in reverse id order. The switch below maps id 1 to
                // intField1 and id 3 to intField3.
                int intField3 = 0;
                String stringField2 = null;
                int intField1 = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            stringField2 = b0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            intField3 = b0_2.u(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments run in id order: int 1, String 2, int 3.
                return new FavaDiagnosticsEntity(intField1, stringField2, intField3);
            }
            case 26: {
                // This case reads fields 1, 2, 4, 5, 6, 8 and 10 to 18. Ids 3, 7 and 9 have no
                // branch and are skipped like any unknown id.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                long longField2 = 0L;
                String stringField4 = null;
                int intField5 = 0;
                ArrayList<String> stringListField6 = null;
                String stringField12 = null;
                long longField8 = 0L;
                int intField11 = 0;
                String stringField10 = null;
                String stringField13 = null;
                float floatField15 = 0.0f;
                int intField14 = 0;
                long longField16 = 0L;
                String stringField17 = null;
                boolean boolField18 = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            longField2 = b0_2.v(parcel, header);
                            break;
                        }
                        case 4: {
                            stringField4 = b0_2.h(parcel, header);
                            break;
                        }
                        case 5: {
                            intField5 = b0_2.u(parcel, header);
                            break;
                        }
                        case 6: {
                            // Field 6 is decoded here rather than through a helper, with its size
                            // and start position captured first. A size of 0 leaves the list null.
                            int size = b0_2.x(parcel, header);
                            int start = parcel.dataPosition();
                            if(size == 0) {
                                stringListField6 = null;
                            }
                            else {
                                stringListField6 = parcel.createStringArrayList();
                                // The jump to size plus start sets the next header's position,
                                // whatever createStringArrayList consumed. For example, start 300
                                // and size 52 give position 352.
                                parcel.setDataPosition(size + start);
                            }
                            break;
                        }
                        case 8: {
                            longField8 = b0_2.v(parcel, header);
                            break;
                        }
                        case 10: {
                            stringField10 = b0_2.h(parcel, header);
                            break;
                        }
                        case 11: {
                            intField11 = b0_2.u(parcel, header);
                            break;
                        }
                        case 12: {
                            stringField12 = b0_2.h(parcel, header);
                            break;
                        }
                        case 13: {
                            stringField13 = b0_2.h(parcel, header);
                            break;
                        }
                        case 14: {
                            intField14 = b0_2.u(parcel, header);
                            break;
                        }
                        case 15: {
                            // Field 15 is the only float in this class, and it stays 0.0f if
                            // absent.
                            floatField15 = b0_2.s(parcel, header);
                            break;
                        }
                        case 16: {
                            longField16 = b0_2.v(parcel, header);
                            break;
                        }
                        case 17: {
                            stringField17 = b0_2.h(parcel, header);
                            break;
                        }
                        case 18: {
                            boolField18 = b0_2.r(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments are not in id order: after ids 1 and 2 comes id 11, then 4, 5, 6,
                // 12, 8, 14, 10, 13, 15, 16, 17, 18. Keep this order when touching the constructor
                // call.
                return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringListField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, boolField18);
            }
            case 27: {
                // Field 3 is a PendingIntent and field 4 a String. Ints 1 and 2 stay 0 if absent.
                int end = b0_2.E(parcel);
                int intField1 = 0;
                int intField2 = 0;
                String stringField4 = null;
                PendingIntent pendingIntent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            intField1 = b0_2.u(parcel, header);
                            break;
                        }
                        case 2: {
                            intField2 = b0_2.u(parcel, header);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent)b0_2.g(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            stringField4 = b0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The constructor takes ids 1, 2, 3, 4 in order, although the locals are declared
                // in a different order.
                return new ConnectionResult(intField1, intField2, pendingIntent, stringField4);
            }
            case 28: {
                int end = b0_2.E(parcel);
                int intField2 = 0;
                // Unlike the other numeric defaults here, field 3 starts at -1L, so a parcel
                // without id 3 gives the Feature -1 rather than 0.
                long longField3 = -1L;
                String stringField1 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            stringField1 = b0_2.h(parcel, header);
                            break;
                        }
                        case 2: {
                            intField2 = b0_2.u(parcel, header);
                            break;
                        }
                        case 3: {
                            longField3 = b0_2.v(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments are the String from id 1, the int from id 2, then the long from id
                // 3.
                return new Feature(stringField1, intField2, longField3);
            }
            default: {
                // Any type number outside 0 to 28 lands here, so a wrong number still parses the
                // parcel with this field layout.
                int end = b0_2.E(parcel);
                boolean boolField2 = false;
                String stringField1 = null;
                boolean boolField3 = false;
                boolean boolField5 = false;
                IBinder binder = null;
                boolean boolField6 = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            stringField1 = b0_2.h(parcel, header);
                            break;
                        }
                        case 2: {
                            boolField2 = b0_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            boolField3 = b0_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            // Field 4 is read as an IBinder and stays null when the parcel lacks
                            // it.
                            binder = b0_2.t(parcel, header);
                            break;
                        }
                        case 5: {
                            boolField5 = b0_2.r(parcel, header);
                            break;
                        }
                        case 6: {
                            boolField6 = b0_2.r(parcel, header);
                            break;
                        }
                        default: {
                            b0_2.C(parcel, header);
                        }
                    }
                }
                b0_2.l(parcel, end);
                // The arguments follow ids 1 to 6 in order, with the binder in fourth place.
                return new zzo(stringField1, boolField2, boolField3, binder, boolField5, boolField6);
            }
        }
    }

    /**
     * Allocates an empty array of the class that createFromParcel builds for the same type number.
     * A negative size makes the array creation throw NegativeArraySizeException.
     */
    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        // The case numbers match createFromParcel one for one, so a renumbered class must move in
        // both switches.
        switch(this.type) {
            case 0: {
                // Same class as case 0 of createFromParcel. The array holds size null slots until
                // the caller fills them.
                return new UrlLinkFrame[size];
            }
            case 1: {
                return new SpliceNullCommand[size];
            }
            case 2: {
                return new VorbisComment[size];
            }
            case 3: {
                return new NavBackStackEntryState[size];
            }
            case 4: {
                return new ParcelImpl[size];
            }
            case 5: {
                return new GoogleSignInOptionsExtensionParcelable[size];
            }
            case 6: {
                return new GoogleSignInAccount[size];
            }
            case 7: {
                return new GoogleSignInOptions[size];
            }
            case 8: {
                return new Scope[size];
            }
            case 9: {
                return new Status[size];
            }
            case 10: {
                return new BitmapTeleporter[size];
            }
            case 11: {
                // The array is typed DataHolder, matching case 11, which returns the DataHolder
                // after zad is called.
                return new DataHolder[size];
            }
            case 12: {
                return new WebImage[size];
            }
            case 13: {
                return new ApiFeatureRequest[size];
            }
            case 14: {
                return new ModuleAvailabilityResponse[size];
            }
            case 15: {
                return new ModuleInstallIntentResponse[size];
            }
            case 16: {
                return new ModuleInstallResponse[size];
            }
            case 17: {
                return new ModuleInstallStatusUpdate[size];
            }
            case 18: {
                return new zaa[size];
            }
            case 19: {
                return new StringToIntConverter[size];
            }
            case 20: {
                return new zac[size];
            }
            case 21: {
                return new zam[size];
            }
            case 22: {
                return new zan[size];
            }
            case 23: {
                return new zal[size];
            }
            case 24: {
                // Same class as case 24, whose objects carry a separately obtained Parcel.
                return new SafeParcelResponse[size];
            }
            case 25: {
                return new FavaDiagnosticsEntity[size];
            }
            case 26: {
                return new WakeLockEvent[size];
            }
            case 27: {
                return new ConnectionResult[size];
            }
            case 28: {
                return new Feature[size];
            }
            default: {
                // Matches the default branch of createFromParcel, so any unnamed type number
                // yields zzo arrays here, just as it yields zzo objects there.
                return new zzo[size];
            }
        }
    }
}
