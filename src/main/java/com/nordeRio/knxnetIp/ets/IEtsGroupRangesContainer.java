package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.project.BEtsGroupRange;

/**
 * An Interface for ETS project nodes that contain group ranges.
 *
 */
public interface IEtsGroupRangesContainer
{
  /**
   * Returns the {@link BEtsGroupRange}s contained in this node.
   * @return the group ranges
   */
  BEtsGroupRange[] getGroupRanges();
}
