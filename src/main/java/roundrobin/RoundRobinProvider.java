/*
 * Registers a gRPC load-balancing policy named round_robin that is always available and builds a
 * RoundRobinLoadBalancer around each helper it is given.
 */
package roundrobin;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int priority = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig) {
        // Ignores the raw map and returns a fixed string as the parsed config, so any policy
        // config is accepted.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        // gRPC's registry prefers the highest-priority available provider for a policy name, and
        // this method's value of 5 is the one it uses.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
