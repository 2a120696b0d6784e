/*
 * Holds a list of RecommendUserDTO plus a long cache time and flattens both into a Parcel. The
 * layout is a presence int (0 for a null list, 1 otherwise), the list size, each user in order,
 * then the cache time. createFromParcel reads the same fields in the same order, so the writer and
 * the creator must change together.
 */
package jp.co.calsazo.brabebex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class RecommendUserListDTO extends DTO {
    public static final Parcelable.Creator<RecommendUserListDTO> CREATOR = new RecommendUserListDTO.Creator();
    private final List<RecommendUserDTO> recommendUsers;
    private final long cacheTime;

    public final List<RecommendUserDTO> getRecommendUsers() {
        return this.recommendUsers;
    }

    public final long getCacheTime() {
        return this.cacheTime;
    }

    public RecommendUserListDTO(List<RecommendUserDTO> recommendUsers, long cacheTime) {
        // The list reference is stored as given, and getRecommendUsers hands back that same
        // reference.
        this.recommendUsers = recommendUsers;
        this.cacheTime = cacheTime;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<RecommendUserDTO> users = this.recommendUsers;
        if (users == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            int size = users.size();
            out.writeInt(size);

            // Every element must be non-null, since writeToParcel is called on it directly.
            // Example: two users and cache time 500 write 1, 2, user0, user1, 500.
            for (RecommendUserDTO user : users) {
                user.writeToParcel(out, flags);
            }
        }

        out.writeLong(this.cacheTime);
    }

    public static final class Creator implements Parcelable.Creator<RecommendUserListDTO> {
        @Override
        public final RecommendUserListDTO createFromParcel(Parcel parcel) {
            ArrayList<RecommendUserDTO> users;
            // An empty list is written as 1 then 0 and comes back as an empty ArrayList, not as
            // null.
            if (parcel.readInt() == 0) {
                users = null;
            } else {
                int size = parcel.readInt();
                users = new ArrayList<>(size);

                for (int i = 0; i != size; ++i) {
                    users.add(RecommendUserDTO.CREATOR.createFromParcel(parcel));
                }
            }

            // The cache time is read only after every user has been consumed, matching its place
            // at the end of the written data.
            return new RecommendUserListDTO(users, parcel.readLong());
        }

        @Override
        public final RecommendUserListDTO[] newArray(int size) {
            return new RecommendUserListDTO[size];
        }
    }
}
