package Mdfe;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Classe responsavel pelas entrada e saída de valores no banco de dados ref.: configuração do MDF-e.
 */
public class MdfeConfigDao extends GenericDAO
{
    /**
     * Insere as informções obtidas na classe MdfeConfig para o banco de dados.
     * @param mdfeConfig informações de configuração do MDF-e.
     * @throws Exception
     */
    public void inserir(MdfeConfig mdfeConfig) throws Exception
    {
        // The column order here must match setter indexes 1 to 7 below. The id is not inserted,
        // and it is not set back on mdfeConfig afterwards.
        String sql = "insert into mdfeConfig (id_empresa,cod_uf,cert_tipo,cert_descricao,cert_senha,cert_protocolo,ambiente)"
                    +" values ( ?, ?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);        
        stmt.setInt(1, mdfeConfig.getId_empresa());
        stmt.setString(2, mdfeConfig.getCod_uf());
        stmt.setString(3, mdfeConfig.getCert_tipo());
        stmt.setString(4, mdfeConfig.getCert_descricao());
        stmt.setString(5, mdfeConfig.getCert_senha());
        stmt.setString(6, mdfeConfig.getCert_protocolo());
        stmt.setString(7, mdfeConfig.getAmbiente());

        stmt.execute();        
        stmt.close();
    }
    /**
     * Altera as informções obtidas na classe MdfeConfig para o banco de dados.
     * @param mdfeConfig informações de configuração do MDF-e.
     * @throws Exception
     */
    public void alterar(MdfeConfig mdfeConfig) throws Exception
    {
        // Parameters 1 to 7 follow the column list and 8 is the row id. Only the row with
        // mdfeConfig.getId() changes, and none changes if that id is absent.
        String sql = " update mdfeConfig set id_empresa = ?,cod_uf = ?,cert_tipo = ?,cert_descricao = ?,cert_senha = ?,cert_protocolo = ?,ambiente = ?"
                    +" where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);        
        stmt.setInt(1, mdfeConfig.getId_empresa());
        stmt.setString(2, mdfeConfig.getCod_uf());
        stmt.setString(3, mdfeConfig.getCert_tipo());
        stmt.setString(4, mdfeConfig.getCert_descricao());
        stmt.setString(5, mdfeConfig.getCert_senha());
        stmt.setString(6, mdfeConfig.getCert_protocolo());
        stmt.setString(7, mdfeConfig.getAmbiente());
        stmt.setInt(8, mdfeConfig.getId());

        stmt.execute();        
        stmt.close();
    }
    /**
     * consulta do banco de dados a configuração do MDF-e da empresa da sessão aberta.
     * @return mdfeConfig objeto com o registro encontrado no banco de dados.
     * @throws Exception
     */
    public MdfeConfig getMdfe() throws Exception
    {
        MdfeConfig mdfeConfig = new MdfeConfig();
        
        // The company id is read from the open session at each call, so the result follows
        // whichever company is current.
        PreparedStatement stmt = getConnection().prepareStatement("select * from mdfeconfig where id_empresa = '"+CyroDor_2.getEmpresaSistema().getId()+"';");
        ResultSet rs = stmt.executeQuery();
        // If several rows match, each one overwrites the previous, so the last row returned wins.
        // If none match, the MdfeConfig defaults come back with id 0.
        while(rs.next())
        {
                mdfeConfig.setId(rs.getInt("id"));
                mdfeConfig.setId_empresa(rs.getInt("id_empresa"));
                mdfeConfig.setCod_uf(rs.getString("cod_uf"));
                mdfeConfig.setCert_tipo(rs.getString("cert_tipo"));
                mdfeConfig.setCert_descricao(rs.getString("cert_descricao"));
                mdfeConfig.setCert_senha(rs.getString("cert_senha"));
                mdfeConfig.setCert_protocolo(rs.getString("cert_protocolo"));
                mdfeConfig.setAmbiente(rs.getString("ambiente"));				
        }
        rs.close();
        stmt.close();
        return mdfeConfig;
    }
}
