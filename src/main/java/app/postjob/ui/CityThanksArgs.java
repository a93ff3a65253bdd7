/*
 * Carries one required city name for the navigation action that leads to the thanks screen. The
 * name is held in a string-keyed map and copied into a Bundle when the navigation library asks for
 * arguments. The constructor is the only code here that writes the map, so after construction the
 * key is present with a non-null value. equals, hashCode and toString all read the name back
 * through getCityName.
 */
package app.postjob.ui;

import android.os.Bundle;

import com.lanletra.recruiter.R;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CityThanksArgs
  implements NavDirections
{
  public final HashMap arguments = new HashMap();
  
  public CityThanksArgs(String paramString)
  {
    // A null name fails at once with IllegalArgumentException, before any Bundle is built.
    if (paramString != null)
    {
      this.arguments.put("cityName", paramString);
      return;
    }
    throw new IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.");
  }
  
  @Override
  public Bundle getArguments()
  {
    Bundle localBundle = new Bundle();
    if (this.arguments.containsKey("cityName")) {
      localBundle.putString("cityName", (String)this.arguments.get("cityName"));
    }
    return localBundle;
  }
  
  @Override
  public int getActionId()
  {
    return R.id.actionPostJobPageOneToThanksFragment;
  }
  
  public String getCityName()
  {
    return (String)this.arguments.get("cityName");
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (CityThanksArgs.class != paramObject.getClass())) {
      return false;
    }
    CityThanksArgs localArgs = (CityThanksArgs)paramObject;
    // Two instances are equal only if both hold the key or both lack it, and their names match;
    // two null names count as matching.
    if (this.arguments.containsKey("cityName") != localArgs.arguments.containsKey("cityName")) {
      return false;
    }
    if (getCityName() != null ? !getCityName().equals(localArgs.getCityName()) : localArgs.getCityName() != null) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int i = 0;
    if (getCityName() != null) {
      i = getCityName().hashCode();
    }
    // Example: a name whose hashCode is 5 gives (5 + 31) * 31 = 1116, plus the action id.
    return (i + 31) * 31 + getActionId();
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("ActionPostJobPageOneToThanksFragment(actionId=");
    localStringBuilder.append(getActionId());
    localStringBuilder.append("){cityName=");
    localStringBuilder.append(getCityName());
    localStringBuilder.append("}");
    return localStringBuilder.toString();
  }
}
