package unnamed

import com.jalroza.domain.utils.Status

class DataRepositoryImpl : DataRepository, cf4 {

    private val fetchUseCase: FetchUseCase by getKoin().c().let { scope ->
        lazy { scope.e<FetchUseCase>(FetchUseCase::class, null, null) }
    }

    override fun fetchData(fetchRequest: DataRepository.Request): fk3<Status<DataRepository.Response>> {
        // The fetched List<Long> becomes the payload of DataRepository.Response, wrapped in the
        // returned Status stream.
        return fetchUseCase.fetch().convertToUseCaseResponse<List<Long>> { values ->
            DataRepository.Response(values)
        }
    }
}
