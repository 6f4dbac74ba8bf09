/*
 * Resolves a wire enum number to its JobState constant by calling JobState.valueOf.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.alrirex.communication.be.JobState;

public final class JobStateEnumMap implements Internal.EnumLiteMap {
	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return JobState.valueOf(number);
	}
}
