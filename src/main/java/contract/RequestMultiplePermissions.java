/*
 * Implements the activity-result contract for asking for several runtime permissions at once.
 * createIntent packs the permission names into a request intent. getSynchronousResult answers
 * without any request when the input is empty or every permission is already granted. Otherwise
 * the request runs, and parseResult pairs the returned names with their grant codes to build a
 * map.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import compat.ContextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests several runtime permissions and maps each one to whether it was granted.
 */
public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The whole input array is stored under the permissions extra; it is not checked for null
        // or empty here.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, such as a cancelled request, gives MapsKt.emptyMap().
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        } else if (intent == null) {
            // A successful result that carries no intent also gives an empty map.
            return MapsKt.emptyMap();
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            // Names and grant codes come back as parallel arrays, where index i of one belongs to
            // index i of the other.
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either array is missing, the result is an empty map.
            if (grantResults != null && permissions != null) {
                ArrayList grantState = new ArrayList(grantResults.length);
                int count = grantResults.length;

                int i;
                for (i = 0; i < count; ++i) {
                    int result = grantResults[i];
                    // Any grant result other than PERMISSION_GRANTED, such as PERMISSION_DENIED,
                    // maps to false.
                    grantState.add(Boolean.valueOf(result == PackageManager.PERMISSION_GRANTED));
                }

                // Null names are dropped before pairing.
                Iterable<?> permissionList = ArraysKt.filterNotNull(permissions);
                Iterable<?> grantList = grantState;
                Iterator<?> permissionIterator = permissionList.iterator();
                Iterator<?> grantIterator = grantList.iterator();
                // The list is sized to the smaller of the two lengths, which matches how many
                // pairs the loop makes. collectionSizeOrDefault falls back to 10 only for an
                // Iterable that is not a Collection.
                ArrayList list = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantList, 10)));

                // Pairing stops at the end of the shorter sequence. For example, names [A, B, C]
                // with codes [PERMISSION_GRANTED, PERMISSION_DENIED] give {A=true, B=false}, and C
                // is left out.
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = grantIterator.next();
                    Pair pair = new Pair(permission, granted);
                    list.add(pair);
                }
                // toMap keeps first-seen order; a name that appears twice keeps its position but
                // takes its last value.
                return MapsKt.toMap(list);
            } else {
                return MapsKt.emptyMap();
            }
        }
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reading input.length throws if input is null.
        int length = input.length;
        boolean empty = false;
        if (length == 0) {
            empty = true;
        }

        Map map;
        int i;
        boolean allGranted;
        String[] permissions;
        int count;
        if (empty) {
            // An empty request needs no dialog, so it completes at once with an empty map.
            return (new SynchronousResult<Map<String, Boolean>>(MapsKt.emptyMap()));
        } else {
            checkGranted:
            {
                permissions = input;
                count = permissions.length;

                // Checks each name in order and leaves the labelled block at the first one not
                // granted, so the names after it are not checked.
                for (i = 0; i < count; ++i) {
                    String permission = permissions[i];
                    if (ContextHelper.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        allGranted = true;
                    } else {
                        allGranted = false;
                    }

                    if (!allGranted) {
                        allGranted = false;
                        break checkGranted;
                    }
                }

                allGranted = true;
            }

            if (!allGranted) {
                // Null means the answer is not known yet, so the permission request has to run.
                return null;
            } else {
                // The map starts with at least 16 buckets.
                int capacity = MapsKt.mapCapacity(input.length);
                // For 3 permissions mapCapacity gives 5, so 16 is used; for 30 permissions it
                // gives 41, which is kept.
                map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                permissions = input;
                count = permissions.length;

                for (i = 0; i < count; ++i) {
                    // Every requested name maps to true, in input order, and a duplicate name
                    // keeps a single entry.
                    map.put(permissions[i], Boolean.TRUE);
                }

                return new SynchronousResult<>(map);
            }
        }
    }
}
