/*
 * Builds a new BasketServiceImpl for BasketService each time Koin runs this definition, ignoring
 * its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object BasketServiceDefinition : (Scope, DefinitionParameters) -> BasketService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BasketService {
    return BasketServiceImpl()
  }
}
