package com.nordeRio.knxnetIp.addresses;

/**
 * IKnxAddress is implemented by every KNX address value (group and individual addresses).
 */
public interface IKnxAddress
{
}
