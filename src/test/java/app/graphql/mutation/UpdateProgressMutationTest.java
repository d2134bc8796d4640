package app.graphql.mutation;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The request body carries the operation name and both variables, the clip id as an ID and the
 * progress as a number.
 */
public class UpdateProgressMutationTest {
    @Test
    public void requestBodyCarriesTheVariables() {
        UpdateProgressMutation mutation = UpdateProgressMutation.builder().id("clip-1").progress(0.25).build();

        String body = mutation.composeRequestBody().utf8();

        assertTrue(body, body.contains("\"operationName\":\"UpdateProgressMutation\""));
        assertTrue(body, body.contains("\"variables\":{\"id\":\"clip-1\",\"progress\":0.25}"));
    }
}
