/*
 * Holds a token and a secret for the provider string "twitter.com", and rejects either one when it
 * is empty at construction. copy builds a new instance from the same two strings, so those checks
 * run again. writeToParcel passes the token with index 1 and the secret with index 2 to the
 * StringResourceCalls helpers. The static CREATOR is the Parcelable.Creator that Android uses to
 * rebuild instances.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import parcel.IndexedParcelableCreator;
import app.state.StringResourceCalls;

/** Credential for the twitter.com sign-in provider, holding a token and a secret. */
public final class TwitterCredential extends AuthCredential {
  @NonNull public static final Parcelable.Creator<TwitterCredential> CREATOR = new IndexedParcelableCreator(15);
  public final String token;
  public final String secret;

  public TwitterCredential(String token, String secret) {
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
    this.token = token;
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(secret);
    this.secret = secret;
  }

  @Override
  public final String getProvider() {
    return "twitter.com";
  }

  @Override
  public final AuthCredential copy() {
    return new TwitterCredential(this.token, this.secret);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int outerStart = StringResourceCalls.Z(20293, dest);
    StringResourceCalls.V(dest, 1, this.token, false);
    StringResourceCalls.V(dest, 2, this.secret, false);
    StringResourceCalls.a0(outerStart, dest);
  }
}
